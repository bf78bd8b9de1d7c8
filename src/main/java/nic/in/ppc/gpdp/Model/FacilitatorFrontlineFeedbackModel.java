/*
 * Records one frontline worker's entry, with a worker id, a department code and two nullable
 * yes/no flags. FacilitatorFeedbackModel holds these records in its frontlineFeedback list.
 */
package nic.in.ppc.gpdp.Model;

public class FacilitatorFrontlineFeedbackModel {
    private Integer frontLineWorkerId;
    private Integer departmentCode;
    private Boolean isPresent;
    private Boolean isDelivered;

    public Integer getFrontLineWorkerId() {
        return frontLineWorkerId;
    }

    public void setFrontLineWorkerId(Integer frontLineWorkerId) {
        this.frontLineWorkerId = frontLineWorkerId;
    }

    public Integer getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(Integer departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * Reads the isPresent field and, with no default set, returns null until setPresent is called;
     * setDelivered and getDelivered work the same way for isDelivered.
     */
    public Boolean getPresent() {
        return isPresent;
    }

    public void setPresent(Boolean present) {
        isPresent = present;
    }

    public Boolean getDelivered() {
        return isDelivered;
    }

    public void setDelivered(Boolean delivered) {
        isDelivered = delivered;
    }
}
