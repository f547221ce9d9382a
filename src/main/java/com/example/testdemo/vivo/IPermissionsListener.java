/*
 * Receives the result of a permission request: success, or the permission that failed.
 */
package com.example.testdemo.vivo;

public interface IPermissionsListener {
    //申请权限成功
    void onSuccess();

    //申请权限失败
    void onFailed(String failPermission);
}
