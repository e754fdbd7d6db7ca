/*
 * Lets code in this package name TrackedActivity as BaseActivity.
 */
package com.valteno.thaismile.common.base

import app.base.TrackedActivity

typealias BaseActivity = TrackedActivity
