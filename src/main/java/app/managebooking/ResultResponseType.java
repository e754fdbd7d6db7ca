package app.managebooking;

import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

public final class ResultResponseType extends s.h.e.d0.a<SimpleModelResponse> {
}
