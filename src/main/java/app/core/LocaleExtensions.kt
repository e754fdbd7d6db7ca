/*
 * Extension form of LocaleUtil.attachBaseContext, called on the context itself.
 */
package app.core

import android.content.Context

fun Context.attachBaseContext(): Context = LocaleUtil.attachBaseContext(this)
