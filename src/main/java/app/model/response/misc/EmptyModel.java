package app.model.response.misc;

/**
 * A data model class of empty response
 */
public final class EmptyModel {
}
