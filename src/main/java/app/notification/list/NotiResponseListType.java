package app.notification.list;

import com.valteno.thaismile.repository.model.responsemodel.NotiModelResponse;

/**
 * Its b is used to parse the first page into NotiModelResponse.
 */
public final class NotiResponseListType extends s.h.e.d0.a<NotiModelResponse> {
}
