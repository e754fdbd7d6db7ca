/*
 * Lets the user pick one of four app languages and highlights the stored choice when the screen
 * opens. onCreate copies the stored code into languageCode and marks the matching row with
 * selectLanguage. It then wires each row, the confirm button and the back arrow to a
 * LanguageSettingClickListener, each with its own index from 0 to 5. deselectLanguage undoes what
 * selectLanguage sets. On first access the back arrow is hidden, and closing the screen finishes
 * the activities beneath it as well.
 */
package com.valteno.thaismile.modules.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valteno.thaismile.MainApplication
import com.valteno.thaismile.R
import app.core.Prefs
import app.base.TrackedActivity
import app.util.gone
import kotlinx.android.synthetic.main.activity_language.*
import unnamed.LanguageSettingClickListener
import java.lang.ref.WeakReference

class LanguageSettingActivity : TrackedActivity() {

    @JvmField
    var languageCode: String = ""

    companion object {

        /**
         * Returns the snapshot taken in onCreate. Before onCreate it is empty.
         */
        @JvmStatic
        fun getLanguageCode(activity: LanguageSettingActivity) = activity.languageCode

        /**
         * The launch is skipped while a forced update is pending or the app is frozen. The context
         * must be an Activity, and a TrackedActivity for the animation, because the launch is for
         * a result with request code 100.
         */
        fun start(context: Context?) {
            if (!MainApplication.forceUpdateRequired &&
                !MainApplication.freezeApp) {
                (context as Activity).startActivityForResult(
                    Intent(context, LanguageSettingActivity::class.java),
                    100
                )
                WeakReference(context as TrackedActivity).get()?.overridePendingTransition(
                    R.anim.slide_left,
                    0
                )
            }
        }

        @JvmStatic
        fun deselectLanguage(
            activity: LanguageSettingActivity,
            textView: TextView,
            constraintLayout: View,
            imageView: ImageView
        ) {
            // This gives the unselected look: grey text and a white background, and resource 0
            // clears the check icon that selectLanguage sets.
            textView.setTextColor(ContextCompat.getColor(activity, R.color.grey))
            constraintLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            imageView.setImageResource(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        languageCode = Prefs.getLanguage()!!

        if(Prefs.isFirstAccess()) {
            back_arrow.gone()
        }

        // Only th, zh_CN and zh_TW have their own rows. Any other stored code, such as en or ja,
        // highlights the English row.
        when (Prefs.getLanguage()!!) {

            "th" -> selectLanguage(
                thai_title_en,
                lang_thai_layout, thai_checkbox
            )

            "zh_CN" -> selectLanguage(
                chinese_title_en,
                lang_chinese_layout, chinese_checkbox
            )

            "zh_TW" -> selectLanguage(
                taiwan_title_en,
                lang_taiwan_layout, taiwan_checkbox
            )
            else -> selectLanguage(
                eng_title_en,
                lang_eng_layout, eng_checkbox
            )
        }

        // Indices 0 to 3 follow the rows English, Thai, Chinese (zh_CN) and Taiwan (zh_TW); 4 is
        // the confirm button and 5 is the back arrow.
        lang_eng_layout.setOnClickListener(
            LanguageSettingClickListener(0, this)
        )

        lang_thai_layout.setOnClickListener(
            LanguageSettingClickListener(1, this)
        )

        lang_chinese_layout.setOnClickListener(
            LanguageSettingClickListener(2, this)
        )

        lang_taiwan_layout.setOnClickListener(
            LanguageSettingClickListener(
                3,
                this
            )
        )

        lang_confirm_btn
            .setOnClickListener(LanguageSettingClickListener(4, this))

        back_arrow.setOnClickListener(
            LanguageSettingClickListener(5, this)
        )

    }

    /**
     * This is the highlighted counterpart of deselectLanguage: accent text, a light grey
     * background and a check icon.
     */
    fun selectLanguage(textView: TextView, constraintLayout: View, imageView: ImageView) {
        textView.setTextColor(ContextCompat.getColor(this, R.color.select_lang_color))
        constraintLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.extremely_light_grey))
        imageView.setImageResource(R.drawable.ic_check_circle)
    }

    override fun closeScreen() {
        // On first access, finishAffinity closes this activity and the ones beneath it in the task
        // instead of returning to the caller. Both branches then play the same slide_right exit
        // animation.
        if(Prefs.isFirstAccess()){
            finishAffinity()
            WeakReference(this).get()?.overridePendingTransition(
                0,
                R.anim.slide_right
            )
        }else{
            super.closeScreen()
            WeakReference(this).get()?.overridePendingTransition(
                0,
                R.anim.slide_right
            )
        }
    }
}
