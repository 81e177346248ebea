// Stand-in for the YouMi SDK core: the wall server's reply envelope {code, message, data}.
package response;

public class AdPointResponse {
    private int code;
    private String message;
    private Object data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public Object getData() { return data; }

    public void setData(Object data) { this.data = data; }
}
