package com.c4197.syvitec.lifecycle;

/**
 * 随 Activity 销毁而释放资源的对象（View、控件等），由 {@link LifecycleRegistry} 回调。
 */
public interface ActivityDestroyable {

    void onActivityDestroy();
}
