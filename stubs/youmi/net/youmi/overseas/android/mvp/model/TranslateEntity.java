// Stand-in for the YouMi SDK core: the wall server's entity, fields as its JSON names them.
package net.youmi.overseas.android.mvp.model;

public class TranslateEntity {
    private Lang lang;

    public Lang getLang() {
        return lang != null ? lang : new Lang();
    }

    public static class Lang {
        private String task, record, customerService, userAgreement, confirm, continueTasks;
        private String pleaseClickToContinue, notRecommendingInOneDay;
        private String openTaskListByClickingTheIcon, unfoldTaskListBySlidingUpward;

        public String getTask() { return task; }
        public String getRecord() { return record; }
        public String getCustomerService() { return customerService; }
        public String getUserAgreement() { return userAgreement; }
        public String getConfirm() { return confirm; }
        public String getContinueTasks() { return continueTasks; }
        public String getPleaseClickToContinue() { return pleaseClickToContinue; }
        public String getNotRecommendingInOneDay() { return notRecommendingInOneDay; }
        public String getOpenTaskListByClickingTheIcon() { return openTaskListByClickingTheIcon; }
        public String getUnfoldTaskListBySlidingUpward() { return unfoldTaskListBySlidingUpward; }
    }
}
