/*
 * Holds one facilitator's feedback on a sabha meeting as a plain mutable bean: attendance counts,
 * yes/no flags about what took place, dates kept as text, audit and device fields, and lists of
 * ids, uploads and nested frontline-worker records. Each field has a matching getter and setter,
 * and nothing validates or derives any value. The constructor sets seven flags to false. Every
 * other field starts as null, except the primitive sabhaQuorum, which starts as false. Callers
 * must handle null before unboxing any other wrapper field.
 */
package nic.in.ppc.gpdp.Model;

import java.util.List;

public class FacilitatorFeedbackModel {
    /**
     * A primitive boolean, unlike the other flags, so it defaults to false and can never be null;
     * its getter is isSabhaQuorum rather than a get method.
     */
    private boolean sabhaQuorum;
    /**
     * This head count and the later counts (scPresent, stPresent, shgPresent, womenPresent,
     * pledgeErPresent, pledgeCitizenPresent) are nullable Integers with no range check, and
     * nothing ties the subgroup counts to this total.
     */
    private Integer peoplePresent;
    private Boolean watershed;
    private Boolean missionAntdPrsntn ;
    private Boolean shgPresentation;
    private Boolean gpdbFundUtilised;
    private Boolean discussionOnResourse;
    private Boolean discussionOnGaps;
    /**
     * Unlike the six flags above it, this one is not set by the constructor, so it stays null
     * until its setter is called.
     */
    private Boolean resoluntionRecorded;


    /**
     * These four flags have no default and read as null until set; unboxing them straight into a
     * boolean throws NullPointerException.
     */
    private Boolean beneficiary;
    private Boolean noSHGCommunity;
    private Boolean noSRLM;
    private Boolean noPoverty;
    private String shgTag1;
    private String shgTag2;
    private String shgTag;
    private Integer localBodyCode;
    /**
     * Kept as raw text, like mahilaSabhaDate and balSabhaDate; no parsing or format check happens
     * here, so any string is accepted.
     */
    private String gramSabhaDate;
    private Integer scPresent;
    private Integer stPresent;
    private Integer shgPresent;
    private Integer womenPresent;
    private String feedback;

    /**
     * Exposed through getMobile and setMobile rather than isMobile, so accessor-based tools see
     * the property as "mobile".
     */
    private Boolean isMobile;
    private Integer createdBy;
    private Integer updatedBy;

    private String gsProceeding;
    private String ext;
    private Integer stateCode;

    private String sankalp;
    /**
     * A list of integer ids; the setter stores the caller's list reference itself.
     */
    private List<Integer> sdg;

    private String imeiNumber;

    private Boolean mahilaSabha;
    private String mahilaSabhaDate;
    private Boolean balSabha;
    private String balSabhaDate;

    private Boolean pledgeHeld;
    private Boolean constitutionVideo;
    private Integer pledgeErPresent;
    private Integer pledgeCitizenPresent;
    private String pledgeAdminister;
    private Boolean gramManchitra;

    /**
     * Nested per-worker records; null until set, and the setter keeps the caller's list, so later
     * changes to that list show through here.
     */
    private List<FacilitatorFrontlineFeedbackModel> frontlineFeedback;

    private List<Integer> sectors;
    private List<UploadImageModel> fileUploadList;

    private String meetingType;
    private Integer uType;

    /**
     * One of the flags given a false default by the constructor.
     */
    private Boolean covid ;

    /**
     * Sets missionAntdPrsntn, shgPresentation, watershed, gpdbFundUtilised, discussionOnResourse,
     * discussionOnGaps and covid to false. For example, a new instance returns false from
     * getCovid() but null from getResoluntionRecorded() and getBeneficiary().
     */
    public FacilitatorFeedbackModel() {
        this.missionAntdPrsntn = false ;
        this.shgPresentation = false ;
        this.watershed = false ;
        this.gpdbFundUtilised = false;
        this.discussionOnResourse = false ;
        this.discussionOnGaps = false ;
        this.covid = false ;
    }

    /**
     * Returns the primitive, so a model never given a value reports false rather than null.
     */
    public boolean isSabhaQuorum() {
        return sabhaQuorum;
    }

    public void setSabhaQuorum(boolean sabhaQuorum) {
        this.sabhaQuorum = sabhaQuorum;
    }

    public Boolean getMahilaSabha() {
        return mahilaSabha;
    }

    public void setMahilaSabha(Boolean mahilaSabha) {
        this.mahilaSabha = mahilaSabha;
    }

    public String getMahilaSabhaDate() {
        return mahilaSabhaDate;
    }

    public void setMahilaSabhaDate(String mahilaSabhaDate) {
        this.mahilaSabhaDate = mahilaSabhaDate;
    }

    public Boolean getBalSabha() {
        return balSabha;
    }

    public void setBalSabha(Boolean balSabha) {
        this.balSabha = balSabha;
    }

    public String getBalSabhaDate() {
        return balSabhaDate;
    }

    public void setBalSabhaDate(String balSabhaDate) {
        this.balSabhaDate = balSabhaDate;
    }

    public Boolean getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(Boolean beneficiary) {
        this.beneficiary = beneficiary;
    }

    public Boolean getNoSHGCommunity() {
        return noSHGCommunity;
    }

    public void setNoSHGCommunity(Boolean noSHGCommunity) {
        this.noSHGCommunity = noSHGCommunity;
    }

    public Boolean getNoSRLM() {
        return noSRLM;
    }

    public void setNoSRLM(Boolean noSRLM) {
        this.noSRLM = noSRLM;
    }

    public Boolean getNoPoverty() {
        return noPoverty;
    }

    public void setNoPoverty(Boolean noPoverty) {
        this.noPoverty = noPoverty;
    }

    public String getShgTag1() {
        return shgTag1;
    }

    public void setShgTag1(String shgTag1) {
        this.shgTag1 = shgTag1;
    }

    public String getShgTag2() {
        return shgTag2;
    }

    public void setShgTag2(String shgTag2) {
        this.shgTag2 = shgTag2;
    }

    public String getShgTag() {
        return shgTag;
    }

    public void setShgTag(String shgTag) {
        this.shgTag = shgTag;
    }

    public Integer getLocalBodyCode() {
        return localBodyCode;
    }

    public void setLocalBodyCode(Integer localBodyCode) {
        this.localBodyCode = localBodyCode;
    }

    public String getGramSabhaDate() {
        return gramSabhaDate;
    }

    public void setGramSabhaDate(String gramSabhaDate) {
        this.gramSabhaDate = gramSabhaDate;
    }

    public Integer getPeoplePresent() {
        return peoplePresent;
    }

    public void setPeoplePresent(Integer peoplePresent) {
        this.peoplePresent = peoplePresent;
    }

    public Integer getScPresent() {
        return scPresent;
    }

    public void setScPresent(Integer scPresent) {
        this.scPresent = scPresent;
    }

    public Integer getStPresent() {
        return stPresent;
    }

    public void setStPresent(Integer stPresent) {
        this.stPresent = stPresent;
    }

    public Integer getShgPresent() {
        return shgPresent;
    }

    public void setShgPresent(Integer shgPresent) {
        this.shgPresent = shgPresent;
    }

    public Integer getWomenPresent() {
        return womenPresent;
    }

    public void setWomenPresent(Integer womenPresent) {
        this.womenPresent = womenPresent;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null if the setter was never
     * called.
     */
    public List<FacilitatorFrontlineFeedbackModel> getFrontlineFeedback() {
        return frontlineFeedback;
    }

    public void setFrontlineFeedback(List<FacilitatorFrontlineFeedbackModel> frontlineFeedback) {
        this.frontlineFeedback = frontlineFeedback;
    }

    public Boolean getMissionAntdPrsntn() {
        return missionAntdPrsntn;
    }

    /**
     * Accepts null, which replaces the constructor's false default so the getter can return null
     * again; the same holds for the other defaulted flags.
     */
    public void setMissionAntdPrsntn(Boolean missionAntdPrsntn) {
        this.missionAntdPrsntn = missionAntdPrsntn;
    }

    public Boolean getShgPresentation() {
        return shgPresentation;
    }

    public void setShgPresentation(Boolean shgPresentation) {
        this.shgPresentation = shgPresentation;
    }

    public Boolean getGpdbFundUtilised() {
        return gpdbFundUtilised;
    }

    public void setGpdbFundUtilised(Boolean gpdbFundUtilised) {
        this.gpdbFundUtilised = gpdbFundUtilised;
    }

    public Boolean getDiscussionOnResourse() {
        return discussionOnResourse;
    }

    public void setDiscussionOnResourse(Boolean discussionOnResourse) {
        this.discussionOnResourse = discussionOnResourse;
    }

    public Boolean getDiscussionOnGaps() {
        return discussionOnGaps;
    }

    public void setDiscussionOnGaps(Boolean discussionOnGaps) {
        this.discussionOnGaps = discussionOnGaps;
    }

    public Boolean getResoluntionRecorded() {
        return resoluntionRecorded;
    }

    public void setResoluntionRecorded(Boolean resoluntionRecorded) {
        this.resoluntionRecorded = resoluntionRecorded;
    }

    /**
     * May return null, because isMobile has no default.
     */
    public Boolean getMobile() {
        return isMobile;
    }

    public void setMobile(Boolean mobile) {
        isMobile = mobile;
    }

    /**
     * Returns the stored list reference as is; null until set.
     */
    public List<UploadImageModel> getFileUploadList() {
        return fileUploadList;
    }

    public void setFileUploadList(List<UploadImageModel> fileUploadList) {
        this.fileUploadList = fileUploadList;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public Integer getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getGsProceeding() {
        return gsProceeding;
    }

    public void setGsProceeding(String gsProceeding) {
        this.gsProceeding = gsProceeding;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public Integer getStateCode() {
        return stateCode;
    }

    public void setStateCode(Integer stateCode) {
        this.stateCode = stateCode;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public Boolean getPledgeHeld() {
        return pledgeHeld;
    }

    public void setPledgeHeld(Boolean pledgeHeld) {
        this.pledgeHeld = pledgeHeld;
    }

    public Boolean getConstitutionVideo() {
        return constitutionVideo;
    }

    public void setConstitutionVideo(Boolean constitutionVideo) {
        this.constitutionVideo = constitutionVideo;
    }

    public Integer getPledgeErPresent() {
        return pledgeErPresent;
    }

    public void setPledgeErPresent(Integer pledgeErPresent) {
        this.pledgeErPresent = pledgeErPresent;
    }

    public Integer getPledgeCitizenPresent() {
        return pledgeCitizenPresent;
    }

    public void setPledgeCitizenPresent(Integer pledgeCitizenPresent) {
        this.pledgeCitizenPresent = pledgeCitizenPresent;
    }

    public String getPledgeAdminister() {
        return pledgeAdminister;
    }

    public void setPledgeAdminister(String pledgeAdminister) {
        this.pledgeAdminister = pledgeAdminister;
    }

    public Boolean getGramManchitra() {
        return gramManchitra;
    }

    public void setGramManchitra(Boolean gramManchitra) {
        this.gramManchitra = gramManchitra;
    }

    public String getSankalp() {
        return sankalp;
    }

    public void setSankalp(String sankalp) {
        this.sankalp = sankalp;
    }

    /**
     * Returns the stored list of sector ids directly; null until set.
     */
    public List<Integer> getSectors() {
        return sectors;
    }

    public void setSectors(List<Integer> sectors) {
        this.sectors = sectors;
    }

    public List<Integer> getSdg() {
        return sdg;
    }

    public void setSdg(List<Integer> sdg) {
        this.sdg = sdg;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * The lower-case u after get and set follows the field name uType as it stands.
     */
    public Integer getuType() {
        return uType;
    }

    public void setuType(Integer uType) {
        this.uType = uType;
    }

    /**
     * Returns false on a new instance because of the constructor, but null if setCovid(null) was
     * called.
     */
    public Boolean getCovid() {
        return covid;
    }

    public void setCovid(Boolean covid) {
        this.covid = covid;
    }

    /**
     * Defaults to false through the constructor; the setter stores any value given, including
     * null.
     */
    public Boolean getWatershed() {
        return watershed;
    }

    public void setWatershed(Boolean watershed) {
        this.watershed = watershed;
    }
}
