// Stands in for the YouMi SDK core's ad-point event (the fields AdPointPresenter.sendAdPointEvent fills).
package request;

public class AdPointRequest {
    public long userId;
    public long taskId;
    public int adType;
    public int status;
    public String deviceId;
    public String packageName;
    public String time;
}
