/*
 * The body of ApiService.getotp. Its fields are only set, never read back, and any left null are
 * dropped under Gson's default settings.
 */
package nic.in.ppc.gpdp.Model;

/** The request for an OTP; Gson names its JSON keys after the fields. */
public class SMSModel {
    private String name;
    private String mobileNo;
    private String emailId;
    /**
     * Boxed, unlike FileUploadModel's stateCode, so an unset code is left out rather than sent as
     * 0.
     */
    private Integer stateCode;
    private Integer localBodyCode;
    private String imeiNumber;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setStateCode(Integer stateCode) {
        this.stateCode = stateCode;
    }

    public void setLocalBodyCode(Integer localBodyCode) {
        this.localBodyCode = localBodyCode;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }
}
