package app.core

import com.valteno.thaismile.repository.model.responsemodel.StaticLinkModel

/**
 * The static links (web pages of the menu and the home cards) once loaded, and the state of
 * their request: 0 none, 1 in flight, 2 loaded. The screens read them under several names.
 */
object StaticLinkHolder {
    var staticLink: StaticLinkModel? = null

    var link: StaticLinkModel?
        get() = staticLink
        set(value) {
            staticLink = value
        }

    var state: Int = 0

    var initState: Int
        get() = state
        set(value) {
            state = value
        }

    var loadState: Int
        get() = state
        set(value) {
            state = value
        }
}
