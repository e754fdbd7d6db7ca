/*
 * Sort options whose label and value both hold the same query text, such as "name_en asc".
 */
package app.sort;

public enum SortOrder {
    NAME_EN_ASCENDING("name_en asc"),
    NAME_EN_DESCREASING("name_en desc"),
    NAME_TH_ASCENDING("name_th asc"),
    NAME_TH_DESCREASING("name_th desc"),
    DEFAULT("");

    public final String label;
    public final String value;

    SortOrder(final String label) {
        this.label = label;
        this.value = label;
    }
}
