/*
 * A single-method callback that delivers a result of type T on completion.
 */
package com.evrezo.platform.utils;

public interface ICallBack<T> {
  void onCompleted(T t);
}
