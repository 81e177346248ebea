package app.garmeza;

public interface NetErrorView {
    void showNetErrDialog();
}
