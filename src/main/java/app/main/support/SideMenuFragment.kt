/*
 * Runs the app's side menu. Its labels come from localized resources, and it shows the signed-in
 * user's name and email or a sign-in prompt. Each tap is passed to MenuClickListener with a
 * numeric code, and two sections open and close through ExpandToggleClickListener. The call-center
 * entry handles the phone permission and a confirm dialog, and the web entries open pages only
 * when a network is connected. Login state and language are read from Prefs. Login state is
 * refreshed in setupActions, onStart, onResume and the view model's login observer, and all of
 * these need an attached activity and a created view.
 */
package app.main.support

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.base.BaseFragment
import app.core.AnalyticsHelper
import app.core.Language
import unnamed.ExpandToggleClickListener
import unnamed.MenuClickListener
import app.core.Prefs
import app.core.attachBaseContext
import app.dialog.MessageDialogFragment
import app.session.getAppContext
import app.util.gone
import app.util.invisible
import app.util.visible
import app.util.showMessage
import com.valteno.thaismile.R
import com.valteno.thaismile.customview.expandable.ExpandableLayout
import com.valteno.thaismile.modules.main.MainActivity
import com.valteno.thaismile.modules.web.WebActivity
import com.valteno.thaismile.repository.model.responsemodel.StaticModel.LanguageModel

class SideMenuFragment : BaseFragment() {
	/**
	 * Built on first access and reused after that, so the isAdded check in the call-center handler
	 * keeps the same instance from being shown twice. Its texts come from the application context
	 * wrapped by attachBaseContext. Confirm dismisses the dialog and then dials, and cancel only
	 * dismisses.
	 */
	val callDialogLazy = lazy {
		val resources = activity!!.applicationContext.attachBaseContext().resources
		MessageDialogFragment.newInstance("", resources.getString(R.string.menu_callpopup_ok), resources.getString(R.string.menu_callpopup_cancel), resources.getString(R.string.menu_contact_callcenter)).apply {
			setOnConfirmListener {
				dismiss()
				callCallCenter()
			}
			setOnCancelListener { dismiss() }
		}
	}

	/**
	 * Scoped to this fragment and created lazily, the first time the login observer is attached in
	 * onActivityCreated.
	 */
	val viewModelLazy = lazy {
		ViewModelProviders.of(this).get(MenuViewModel::class.java)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_menu, container, false)
	}

	override fun setupActions() {
		// Each label is read from the language-wrapped application context, not the activity's own
		// resources. The !! and requireView calls throw if this runs before the view exists or
		// after the fragment is detached.
		val resources = activity!!.applicationContext.attachBaseContext().resources
		requireView().findViewById<AppCompatTextView>(R.id.name_tv).text = resources.getText(R.string.menu_login)
		requireView().findViewById<AppCompatTextView>(R.id.search_flight_title).text = resources.getText(R.string.menu_booking)
		requireView().findViewById<AppCompatTextView>(R.id.checkin_title).text = resources.getText(R.string.menu_checkin)
		requireView().findViewById<AppCompatTextView>(R.id.manage_booking_title).text = resources.getText(R.string.menu_managebooking)
		requireView().findViewById<AppCompatTextView>(R.id.faqs_title).text = resources.getText(R.string.menu_faqs)
		requireView().findViewById<AppCompatTextView>(R.id.escaper_title).text = resources.getText(R.string.menu_escaper)
		requireView().findViewById<AppCompatTextView>(R.id.language_title).text = resources.getText(R.string.menu_language)
		requireView().findViewById<AppCompatTextView>(R.id.others_title).text = resources.getText(R.string.menu_others)
		requireView().findViewById<AppCompatTextView>(R.id.contactus_title).text = resources.getText(R.string.menu_contact)
		requireView().findViewById<AppCompatTextView>(R.id.display_language_tv).text = resources.getText(R.string.current_lang)
		requireView().findViewById<AppCompatTextView>(R.id.logout_tv).text = resources.getText(R.string.menu_logout)
		requireView().findViewById<AppCompatTextView>(R.id.terms_tv).text = resources.getText(R.string.menu_others_terms)
		requireView().findViewById<AppCompatTextView>(R.id.complementary_tv).text = resources.getText(R.string.menu_others_complementary)
		requireView().findViewById<AppCompatTextView>(R.id.baggage_policy_tv).text = resources.getText(R.string.menu_others_baggage)
		requireView().findViewById<AppCompatTextView>(R.id.royal_orchid_tv).text = resources.getText(R.string.menu_others_orchid)
		requireView().findViewById<AppCompatTextView>(R.id.reservation_tv).text = resources.getText(R.string.menu_others_reserve)
		requireView().findViewById<AppCompatTextView>(R.id.privacy_policy_tv).text = resources.getText(R.string.menu_others_privacy)
		requireView().findViewById<AppCompatTextView>(R.id.callcenter_tv).text = resources.getText(R.string.menu_contact_callcenter)
		requireView().findViewById<AppCompatTextView>(R.id.livechat_tv).text = resources.getText(R.string.menu_contact_livechat)
		requireView().findViewById<AppCompatTextView>(R.id.feedback_tv).text = resources.getText(R.string.menu_contact_feedback)
		requireView().findViewById<AppCompatTextView>(R.id.line_tv).text = resources.getText(R.string.menu_contact_line)
		requireView().findViewById<AppCompatTextView>(R.id.facebook_tv).text = resources.getText(R.string.menu_contact_facebook)
		requireView().findViewById<AppCompatTextView>(R.id.twitter_tv).text = resources.getText(R.string.menu_contact_twitter)
		requireView().findViewById<AppCompatTextView>(R.id.instragram_tv).text = resources.getText(R.string.menu_contact_instragram)
		requireView().findViewById<AppCompatTextView>(R.id.youtube_tv).text = resources.getText(R.string.menu_contact_youtube)

		// When logged in, this replaces the sign-in label set on name_tv above with a greeting.
		updateLoginState()
		// Prefs.getLanguage() must be non-null or the !! throws. Both Chinese codes share one
		// flag, and any other code falls back to the English flag, so "fr" would show ic_english.
		val languageDrawable = when (Prefs.getLanguage()!!) {
			"en" -> R.drawable.ic_english
			"th" -> R.drawable.ic_thai
			"zh_CN", "zh_TW" -> R.drawable.chinese

			else -> R.drawable.ic_english
		}
		requireView().findViewById<AppCompatImageView>(R.id.display_language_iv).setImageResource(languageDrawable)
	}

	/**
	 * Pivots the arrow on its own center. When expanded it turns from 180 to 0 degrees over one
	 * second, otherwise from 0 to 180. fillBefore and fillAfter keep the arrow at its end angle
	 * after the animation, because a RotateAnimation does not change the view's real rotation.
	 */
	fun rotateArrow(arrow: View, isExpanded: Boolean) {
		val toDegree = if (isExpanded) 0.0f else 180.0f
		val fromDegree = if (isExpanded) 180.0f else 0.0f
		RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
			duration = 1000L
			fillBefore = true
			fillAfter = true
			arrow.startAnimation(this)
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// A new MenuClickListener is built on every tap and given a code that tells it which entry
		// was touched. The shown codes are 0–5 and 7–22, and the call-center entry is handled in
		// this fragment instead.
		requireView().findViewById<AppCompatTextView>(R.id.logout_tv).setOnClickListener {
			MenuClickListener(10, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.name_tv).setOnClickListener {
			MenuClickListener(15, this).onClick(it)
		}
		requireView().findViewById<AppCompatImageView>(R.id.arrow_profile_iv).setOnClickListener {
			MenuClickListener(16, this).onClick(it)
		}
		requireView().findViewById<ConstraintLayout>(R.id.search_flight_layout).setOnClickListener {
			MenuClickListener(17, this).onClick(it)
		}
		requireView().findViewById<ConstraintLayout>(R.id.checkin_layout).setOnClickListener {
			MenuClickListener(18, this).onClick(it)
		}
		requireView().findViewById<ConstraintLayout>(R.id.manage_booking_layout).setOnClickListener {
			MenuClickListener(19, this).onClick(it)
		}
		requireView().findViewById<ConstraintLayout>(R.id.language_layout).setOnClickListener {
			MenuClickListener(20, this).onClick(it)
		}
		requireView().findViewById<ConstraintLayout>(R.id.escaper_layout).setOnClickListener {
			MenuClickListener(21, this).onClick(it)
		}
		requireView().findViewById<ConstraintLayout>(R.id.faqs_layout).setOnClickListener {
			MenuClickListener(22, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.terms_tv).setOnClickListener {
			MenuClickListener(0, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.complementary_tv).setOnClickListener {
			MenuClickListener(1, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.baggage_policy_tv).setOnClickListener {
			MenuClickListener(2, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.royal_orchid_tv).setOnClickListener {
			MenuClickListener(3, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.reservation_tv).setOnClickListener {
			MenuClickListener(4, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.privacy_policy_tv).setOnClickListener {
			MenuClickListener(5, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.callcenter_tv).setOnClickListener {
			// If CALL_PHONE is already granted, the shared dialog is shown. Otherwise the
			// permission is requested with code 4321, and onRequestPermissionsResult shows the
			// dialog once it is granted.
			if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				// The one dialog instance is shown at most once at a time.
				if (callDialogLazy.value.isAdded) return@setOnClickListener
				callDialogLazy.value.show(requireFragmentManager(), "SecondCitizenLevel")
			} else {
				requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 4321)
			}
		}
		requireView().findViewById<AppCompatTextView>(R.id.livechat_tv).setOnClickListener {
			MenuClickListener(7, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.feedback_tv).setOnClickListener {
			MenuClickListener(8, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.line_tv).setOnClickListener {
			MenuClickListener(9, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.facebook_tv).setOnClickListener {
			MenuClickListener(11, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.twitter_tv).setOnClickListener {
			MenuClickListener(12, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.instragram_tv).setOnClickListener {
			MenuClickListener(13, this).onClick(it)
		}
		requireView().findViewById<AppCompatTextView>(R.id.youtube_tv).setOnClickListener {
			MenuClickListener(14, this).onClick(it)
		}
		// Each ExpandableLayout sends its expansion updates to a listener that holds this
		// fragment. That lets the listener reach rotateArrow, for example through the companion
		// wrapper.
		requireView().findViewById<ExpandableLayout>(R.id.others_expand).setOnExpansionUpdateListener(ContactUsExpandListener(this))
		requireView().findViewById<ExpandableLayout>(R.id.contactus_expand).setOnExpansionUpdateListener(SupportSlideListener(this))
		// Index 0 toggles the others section and index 1 the contact section. Their expansion is
		// reported through the listeners set above.
		requireView().findViewById<ConstraintLayout>(R.id.others_layout).setOnClickListener {
			ExpandToggleClickListener(0, this).onClick(it)
		}
		requireView().findViewById<ConstraintLayout>(R.id.contactus_layout).setOnClickListener {
			ExpandToggleClickListener(1, this).onClick(it)
		}
		// This uses the activity context, through getLocalizedString, rather than the application
		// context used for the same view in setupActions.
		requireView().findViewById<AppCompatTextView>(R.id.display_language_tv).text = getLocalizedString(R.string.current_lang)

		// The flag is chosen here with the same mapping and fallback as in setupActions.
		val languageDrawable = when (Prefs.getLanguage()!!) {
			"en" -> R.drawable.ic_english
			"th" -> R.drawable.ic_thai
			"zh_CN", "zh_TW" -> R.drawable.chinese

			else -> R.drawable.ic_english
		}
		requireView().findViewById<AppCompatImageView>(R.id.display_language_iv).setImageResource(languageDrawable)

		(viewModelLazy.value.loginLiveData.value as MutableLiveData<Boolean>).observe(viewLifecycleOwner, Observer {

			// The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
			// When logged in, updateLoginState rewrites email_tv with the stored email, so the
			// first-name text stays only if Prefs.isLoggedIn() reports false.
			if (it) {
				requireView().findViewById<AppCompatTextView>(R.id.email_tv).text = Prefs.prefs.getString("LOCAL.CONSTANT.VARIABLE.FIRSTNAME", "")
				updateLoginState()
			} else {
				updateLoginState()
			}
		})
		requireView().findViewById<AppCompatTextView>(R.id.versionName).text = "Example Air : 3.1.7"
	}

	override fun onStart() {
		super.onStart()
		// Refreshing in both onStart and onResume means a login or logout done on another screen
		// shows up when the user returns to the menu.
		updateLoginState()
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		// Only request 4321 is handled, and only when the first result is granted. A denial or an
		// empty result, which happens when the request is cancelled, does nothing. Unlike the
		// click path, this does not check isAdded before showing.
		if (requestCode == 4321 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			callDialogLazy.value.show(fragmentManager!!, "SecondCitizenLevel")
		}
	}

	override fun onResume() {
		super.onResume()
		// After the refresh, the hosting activity is cast to MainActivity, so any other host would
		// throw a ClassCastException.
		updateLoginState()
		(activity as MainActivity).showBottomNavigation()
	}

	/**
	 * Needs an attached activity and a created view, or it throws. When Prefs.isLoggedIn is false,
	 * logout_tv is made invisible rather than gone, so it keeps its space in the layout.
	 */
	fun updateLoginState() {
		// When logged in, the logout entry is shown, the profile arrow is removed, and name and
		// email come from Prefs. When logged out, a sign-in label is shown and the email is
		// cleared.
		val resources = activity!!.applicationContext.attachBaseContext().resources

		if (Prefs.isLoggedIn()) {
			requireView().findViewById<AppCompatTextView>(R.id.logout_tv).visible()
			requireView().findViewById<AppCompatImageView>(R.id.arrow_profile_iv).gone()
			requireView().findViewById<AppCompatTextView>(R.id.name_tv).text = resources.getString(R.string.menu_greeting, Prefs.getFirstName())
			requireView().findViewById<AppCompatTextView>(R.id.email_tv).text = Prefs.prefs.getString("LOCAL.CONSTANT.VARIABLE.EMAIL", "")
		} else {
			requireView().findViewById<AppCompatTextView>(R.id.logout_tv).invisible()
			requireView().findViewById<AppCompatImageView>(R.id.arrow_profile_iv).visible()
			requireView().findViewById<AppCompatTextView>(R.id.name_tv).text = resources.getText(R.string.menu_login)
			requireView().findViewById<AppCompatTextView>(R.id.email_tv).text = ""
		}
	}

	fun callCallCenter() {
		val intent = Intent(Intent.ACTION_DIAL)
		// ACTION_DIAL opens the dialer with the number already filled in and does not place the
		// call. If the fragment has no context, nothing happens.
		intent.data = Uri.parse("tel:+6620000000")
		context?.startActivity(intent)
	}

	// Same connectivity check as the rest of the app: a connected active network on the application context
	fun isOnline(): Boolean {
		// The safe cast gives null when the service is missing or of another type, and that case
		// counts as offline.
		val connectivityManager = getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
		return if (connectivityManager?.activeNetworkInfo != null) connectivityManager.activeNetworkInfo!!.isConnected else false
	}

	/**
	 * A null URL shows the same no-network message as being offline. The screen is tracked
	 * whenever a URL exists, even if the page is then not opened.
	 */
	fun openWebPage(title: String?, url: String?, screenName: String) {
		if (url != null) {

			trackScreen(screenName)
			if (isOnline()) {
				WebActivity.start(activity!!, title, url)
			} else {
				showMessage(getLocalizedString(R.string.nonet_bg_text_01))
			}
		} else {
			showMessage(getLocalizedString(R.string.nonet_bg_text_01))
		}
	}

	/**
	 * The URL field is chosen by the current language code, for example "zh_TW" gives
	 * traditionalChinese. An unknown code returns silently after tracking. A null field is still
	 * passed to WebActivity.start.
	 */
	fun openLocalizedWebPage(title: String?, obj: LanguageModel?, screenName: String) {
		if (obj != null) {
			trackScreen(screenName)
			val urlString = when (Prefs.getLanguage()!!) {
				Language.English.value -> obj.eng
				Language.Thai.value -> obj.thai
				"zh_CN" -> obj.simplifiedChinese
				"zh_TW" -> obj.traditionalChinese
				else -> return
			}
			if (isOnline()) {
				WebActivity.start(activity!!, title, urlString)
			} else {
				showMessage(getLocalizedString(R.string.nonet_bg_text_01))
			}
		} else {
			showMessage(getLocalizedString(R.string.nonet_bg_text_01))
		}
	}

	private fun onExpansionUpdate(expansionFraction: Float, state: Int) {
	}

	/**
	 * Every screen name is reported with the fixed category "sidemenu".
	 */
	fun trackScreen(screenName: String) {
		AnalyticsHelper.customDimensionEvent(screenName, "sidemenu")
	}

	fun getLocalizedString(resId: Int): String {
		// Wraps the activity context rather than the application context, and throws if the
		// fragment is detached.
		return activity!!.attachBaseContext().resources.getString(resId)
	}

	companion object {
		/**
		 * Static entry points that forward to the given fragment's instance methods, so callers
		 * such as the expand listeners can reach dialing and arrow rotation through the class.
		 */
		@JvmStatic
		fun dialCallCenter(fragment: SideMenuFragment) = fragment.callCallCenter()

		@JvmStatic
		fun rotateArrow(fragment: SideMenuFragment, arrow: View, isExpanded: Boolean) = fragment.rotateArrow(arrow, isExpanded)
	}
}
