/*
 * Gson type token whose type is SearchFlightNonMemberRequest.
 */
package app.booking.main

import com.google.gson.reflect.TypeToken
import com.valteno.thaismile.repository.model.requestmodel.SearchFlightNonMemberRequest

class NonMemberRequestType : TypeToken<SearchFlightNonMemberRequest>()
