/*
 * Emits the current VPN info once per subscription, read through VpnUtils with the context held by
 * the UserInfo singleton, and never signals completion.
 */
package dialog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import model.VpnInfo;
import user.UserInfo;
import util.VpnUtils;

public final class VpnStatusSource implements ObservableOnSubscribe<VpnInfo> {

    @Override
    public void subscribe(ObservableEmitter<VpnInfo> source) throws Exception {
        source.onNext(VpnUtils.getVpnInfo(UserInfo.getInstance().context));
    }
}
