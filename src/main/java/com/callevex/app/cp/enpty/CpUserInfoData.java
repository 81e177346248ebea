package com.callevex.app.cp.enpty;

import androidx.annotation.Keep;

/**
 * The signed-in user, as the login and user-info calls return it and as SpManager stores it.
 * Written in Java so that both property access and getUid()/setLoginState(..) calls work.
 */
@Keep
public final class CpUserInfoData {
    @Keep
    private String uid;
    @Keep
    private String puid;
    @Keep
    private String id;
    @Keep
    private String name;
    @Keep
    private String email;
    @Keep
    private String avatar;
    /** Coin balance. */
    @Keep
    private Long balance;
    @Keep
    private Long total;
    @Keep
    private Integer cashCoupon;
    @Keep
    private Integer level;
    /** Identity check state, 0 to 3. */
    @Keep
    private Integer isKyc;
    /** "1" when there are unread messages. */
    @Keep
    private String isMessage;
    @Keep
    private Integer playIntegrityState;
    /** 1 for a user who has just signed up. */
    @Keep
    private Integer newUser;
    /** Set to true by SpManager whenever the record is saved. */
    @Keep
    private Boolean loginState;
    /** This and the fields below are kept on the device; SpManager keeps them on a refresh. */
    @Keep
    private Boolean oneDoubleDialog;
    @Keep
    private Boolean newUserRewardDialog;
    @Keep
    private Boolean showWithdrawalDialog;
    @Keep
    private Boolean doubleHint2;
    @Keep
    private Integer newUserReward;
    @Keep
    private String newUserRate;
    @Keep
    private String minExchange;
    @Keep
    private String symbol;

    public final String getUid() {
        return this.uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final String getPuid() {
        return this.puid;
    }

    public final void setPuid(String puid) {
        this.puid = puid;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final Long getBalance() {
        return this.balance;
    }

    public final void setBalance(Long balance) {
        this.balance = balance;
    }

    public final Long getTotal() {
        return this.total;
    }

    public final void setTotal(Long total) {
        this.total = total;
    }

    public final Integer getCashCoupon() {
        return this.cashCoupon;
    }

    public final void setCashCoupon(Integer cashCoupon) {
        this.cashCoupon = cashCoupon;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final void setLevel(Integer level) {
        this.level = level;
    }

    public final Integer getIsKyc() {
        return this.isKyc;
    }

    public final void setIsKyc(Integer isKyc) {
        this.isKyc = isKyc;
    }

    public final String getIsMessage() {
        return this.isMessage;
    }

    public final void setIsMessage(String isMessage) {
        this.isMessage = isMessage;
    }

    public final Integer getPlayIntegrityState() {
        return this.playIntegrityState;
    }

    public final void setPlayIntegrityState(Integer playIntegrityState) {
        this.playIntegrityState = playIntegrityState;
    }

    public final Integer getNewUser() {
        return this.newUser;
    }

    public final void setNewUser(Integer newUser) {
        this.newUser = newUser;
    }

    public final Boolean getLoginState() {
        return this.loginState;
    }

    public final void setLoginState(Boolean loginState) {
        this.loginState = loginState;
    }

    public final Boolean getOneDoubleDialog() {
        return this.oneDoubleDialog;
    }

    public final void setOneDoubleDialog(Boolean oneDoubleDialog) {
        this.oneDoubleDialog = oneDoubleDialog;
    }

    public final Boolean getNewUserRewardDialog() {
        return this.newUserRewardDialog;
    }

    public final void setNewUserRewardDialog(Boolean newUserRewardDialog) {
        this.newUserRewardDialog = newUserRewardDialog;
    }

    public final Boolean getShowWithdrawalDialog() {
        return this.showWithdrawalDialog;
    }

    public final void setShowWithdrawalDialog(Boolean showWithdrawalDialog) {
        this.showWithdrawalDialog = showWithdrawalDialog;
    }

    public final Boolean getDoubleHint2() {
        return this.doubleHint2;
    }

    public final void setDoubleHint2(Boolean doubleHint2) {
        this.doubleHint2 = doubleHint2;
    }

    public final Integer getNewUserReward() {
        return this.newUserReward;
    }

    public final void setNewUserReward(Integer newUserReward) {
        this.newUserReward = newUserReward;
    }

    public final String getNewUserRate() {
        return this.newUserRate;
    }

    public final void setNewUserRate(String newUserRate) {
        this.newUserRate = newUserRate;
    }

    public final String getMinExchange() {
        return this.minExchange;
    }

    public final void setMinExchange(String minExchange) {
        this.minExchange = minExchange;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    public final void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * True only when newUser is exactly 1.
     */
    public final boolean loadNewUser() {
        return this.newUser != null && this.newUser == 1;
    }
}
