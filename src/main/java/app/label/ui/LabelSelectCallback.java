package app.label.ui;

/**
 * 标签列表，点击列表某一项。执行此回调
 */
public interface LabelSelectCallback {

}
