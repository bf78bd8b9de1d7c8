/*
 * Holds one upload request that Gson turns into the JSON body of ApiService.uploadData. Every
 * field is set through setters before sending; only stateCode and gpCode can be read back.
 */
package nic.in.ppc.gpdp.Model;

import java.util.List;

/** A photo upload with its place, remarks and photos; Gson names its JSON keys after the fields. */
public class FileUploadModel {
    /**
     * A primitive, so it always appears in the JSON, as 0 when never set. The boxed fields below
     * stay null until set, and Gson by default leaves null fields out.
     */
    private int stateCode;
    private Integer localBodyCode;
    private Integer bpCode;
    private Integer gpCode;
    private String mobileNo;
    private String emailId;
    private String remarks;
    private String testimonials;
    private Double latitude;
    private Double longitude;
    private String imeiNumber;
    private String uploadType;
    private Integer localBodyTypeCode;
    /**
     * Written through setuType; the JSON key is still uType, the field's name.
     */
    private Integer uType;
    /**
     * The photos of this upload, each serialized as a nested object in a JSON array.
     */
    private List<UploadImageModel> fileList;

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setLocalBodyCode(Integer localBodyCode) {
        this.localBodyCode = localBodyCode;
    }

    public void setBpCode(Integer bpCode) {
        this.bpCode = bpCode;
    }

    public Integer getGpCode() {
        return gpCode;
    }

    public void setGpCode(Integer gpCode) {
        this.gpCode = gpCode;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTestimonials(String testimonials) {
        this.testimonials = testimonials;
    }

    /**
     * Boxed, so passing null, for example before any fix, leaves the key out of the JSON.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public void setLocalBodyTypeCode(Integer localBodyTypeCode) {
        this.localBodyTypeCode = localBodyTypeCode;
    }

    public void setuType(Integer uType) {
        this.uType = uType;
    }

    public void setFileList(List<UploadImageModel> fileList) {
        this.fileList = fileList;
    }
}
