/*
 * Gson type token whose type is SearchFlightMemberRequest.
 */
package app.booking.main

import com.google.gson.reflect.TypeToken
import com.valteno.thaismile.repository.model.requestmodel.SearchFlightMemberRequest

class MemberRequestType : TypeToken<SearchFlightMemberRequest>()
