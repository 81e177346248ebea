package com.callevex.app.cp.room.enpty;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.util.ArrayList;

import app.room.converter.TaskDaysConverter;

/**
 * One timed task of one user, keyed by offerId, userId and tid together. The accessors carry no
 * nullability annotations, so Kotlin sees platform types: the DAO assigns the nullable values it
 * reads from the cursor, and callers use the key and package fields as non-null Strings.
 */
@Keep
@Entity(tableName = "time_table", primaryKeys = {"offerId", "userId", "tid"})
public final class TimeData {
    @Keep
    @NonNull
    @ColumnInfo(name = "userId")
    private String userId;

    @Keep
    @NonNull
    @ColumnInfo(name = "offerId")
    private String offerId;

    @Keep
    @NonNull
    @ColumnInfo(name = "tid")
    private String tid;

    /**
     * The columns are NOT NULL, so both start empty rather than null.
     */
    @Keep
    @NonNull
    @ColumnInfo(name = "packageNames")
    private String packageNames = "";

    @Keep
    @NonNull
    @ColumnInfo(name = "avatar")
    private String avatar = "";

    @Keep
    @ColumnInfo(name = "clickTime")
    private long clickTime;

    @Keep
    @ColumnInfo(name = "dayDuration")
    private long dayDuration;

    @Keep
    @ColumnInfo(name = "allTime")
    private long allTime;

    @Keep
    @ColumnInfo(name = "playing")
    private boolean playing;

    /**
     * Stored as Gson JSON text in one column.
     */
    @Keep
    @ColumnInfo(name = "taskDays")
    @TypeConverters(TaskDaysConverter.class)
    private ArrayList<TimeDays> taskDays;

    /**
     * The three flags keep null apart from false, matching their nullable columns.
     */
    @Keep
    @ColumnInfo(name = "complete")
    private Boolean complete;

    @Keep
    @ColumnInfo(name = "timeOut")
    private Boolean timeOut;

    @Keep
    @ColumnInfo(name = "reportOpenOfferApp")
    private Boolean reportOpenOfferApp;

    public TimeData(String userId, String offerId, String tid) {
        this.userId = userId;
        this.offerId = offerId;
        this.tid = tid;
    }

    /**
     * True once the task is complete or has timed out; a null flag counts as false.
     */
    public final boolean hasCompleted() {
        return Boolean.TRUE.equals(this.complete) || Boolean.TRUE.equals(this.timeOut);
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getOfferId() {
        return this.offerId;
    }

    public final String getTid() {
        return this.tid;
    }

    public final String getPackageNames() {
        return this.packageNames;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final long getClickTime() {
        return this.clickTime;
    }

    public final long getDayDuration() {
        return this.dayDuration;
    }

    public final long getAllTime() {
        return this.allTime;
    }

    /**
     * Named getPlaying, not isPlaying, so that Kotlin reads it as the property playing.
     */
    public final boolean getPlaying() {
        return this.playing;
    }

    public final ArrayList<TimeDays> getTaskDays() {
        return this.taskDays;
    }

    public final Boolean getComplete() {
        return this.complete;
    }

    public final Boolean getTimeOut() {
        return this.timeOut;
    }

    public final Boolean getReportOpenOfferApp() {
        return this.reportOpenOfferApp;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public final void setTid(String tid) {
        this.tid = tid;
    }

    public final void setPackageNames(String packageNames) {
        this.packageNames = packageNames;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public final void setDayDuration(long dayDuration) {
        this.dayDuration = dayDuration;
    }

    public final void setAllTime(long allTime) {
        this.allTime = allTime;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final void setTaskDays(ArrayList<TimeDays> taskDays) {
        this.taskDays = taskDays;
    }

    public final void setComplete(Boolean complete) {
        this.complete = complete;
    }

    public final void setTimeOut(Boolean timeOut) {
        this.timeOut = timeOut;
    }

    public final void setReportOpenOfferApp(Boolean reportOpenOfferApp) {
        this.reportOpenOfferApp = reportOpenOfferApp;
    }
}
