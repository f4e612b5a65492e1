/*
 * Subclasses BaseApplication without adding members, so all its behavior is inherited.
 */
package com.velnonor.jallario;

import app.di.BaseApplication;

public final class MyApplication extends BaseApplication {
}
