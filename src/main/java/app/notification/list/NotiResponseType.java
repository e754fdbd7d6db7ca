package app.notification.list;

import com.valteno.thaismile.repository.model.responsemodel.NotiModelResponse;

/**
 * Its b is used to parse pages after the first into NotiModelResponse.
 */
public final class NotiResponseType extends s.h.e.d0.a<NotiModelResponse> {
}
