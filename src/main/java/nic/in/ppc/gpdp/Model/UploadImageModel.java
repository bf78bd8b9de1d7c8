/*
 * Holds one file's data and place. It is filled only through setters and read only by Gson, when
 * the request that holds it is serialized.
 */
package nic.in.ppc.gpdp.Model;

/** One photo or document of an upload or report; Gson names its JSON keys after the fields. */
public class UploadImageModel {
    private String file;
    private String fileContentType;
    private String fileExt;
    private String fileName;
    private String imagGalFlag;
    /**
     * Each file carries its own coordinates and upload type, apart from those of the request it
     * sits in.
     */
    private Double latitude;
    private Double longitude;
    private String uploadType;
    /**
     * Boxed like the others: unset values stay null and Gson leaves them out of the JSON by
     * default.
     */
    private Integer stateCode;

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileContentType(String fileContentType) {
        this.fileContentType = fileContentType;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImagGalFlag(String imagGalFlag) {
        this.imagGalFlag = imagGalFlag;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public void setStateCode(Integer stateCode) {
        this.stateCode = stateCode;
    }
}
