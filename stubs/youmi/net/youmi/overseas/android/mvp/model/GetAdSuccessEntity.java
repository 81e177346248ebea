// Stand-in for the YouMi SDK core: the wall server's entity, fields as its JSON names them.
package net.youmi.overseas.android.mvp.model;

public class GetAdSuccessEntity {
    private String points, pointsFloatStr;

    public String getPoints() { return points; }
    public String getPointsFloatStr() { return pointsFloatStr; }
}
