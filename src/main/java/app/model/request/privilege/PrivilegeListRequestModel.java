/*
 * Holds the filters for a privilege list search, with equals, hashCode and toString built from all
 * eight fields. The masked constructor keeps only privilegeType and page, the five-argument
 * constructor also sets the destination and business name with a page size of 8, and the
 * no-argument constructor yields all nulls. No constructor sets destinationLat or destinationLong,
 * so they stay null until they are assigned directly.
 */
package app.model.request.privilege;

import java.util.Objects;

public final class PrivilegeListRequestModel {
    public Integer privilegeType;
    public String privilegeTypeName;
    public Integer destinationId;
    public String businessName;
    public Integer page;
    public Integer perpage;
    public String destinationLat;
    public String destinationLong;

    /**
     * Only privilegeType and page are taken from the arguments, each unless its bit in defaults
     * (0x1, 0x10) is set; all other fields start as null.
     */
    public PrivilegeListRequestModel (
            Integer privilegeType,
            String privilegeTypeName,
            Integer destinationId,
            String businessName,
            Integer page,
            Integer perpage,
            String destinationLat,
            String destinationLong,
            int defaults
    ) {
        // For example, defaults 0x11 nulls both kept fields, while defaults 0x1 nulls
        // privilegeType but keeps the page that was passed in.
        this.privilegeType = (defaults & 1) != 0 ? null : privilegeType;
        this.privilegeTypeName = null;
        this.destinationId = null;
        this.businessName = null;
        this.page = (defaults & 0x10) != 0 ? null : page;
        this.perpage = null;
        this.destinationLat = null;
        this.destinationLong = null;
    }

    /**
     * A search of this privilege type, destination and business name from page 1, 8 a page.
     */
    public PrivilegeListRequestModel(Integer privilegeType, String privilegeTypeName, Integer destinationId, String businessName, Integer page) {
        this.privilegeType = privilegeType;
        this.privilegeTypeName = privilegeTypeName;
        this.destinationId = destinationId;
        this.businessName = businessName;
        this.page = page;
        // Only this constructor sets perpage, so these objects never equal otherwise identical
        // ones whose perpage is null.
        this.perpage = 8;
    }

    public PrivilegeListRequestModel() {
        // 255 has both the 0x1 and 0x10 bits set, so privilegeType and page come out null no
        // matter what is passed.
        this(null, null, null, null, null, null, null, null, 255);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrivilegeListRequestModel)) {
            return false;
        }
        PrivilegeListRequestModel other = (PrivilegeListRequestModel) o;
        // Objects.equals treats two nulls as equal, so two instances made by the no-argument
        // constructor are equal.
        return Objects.equals(privilegeType, other.privilegeType)
                && Objects.equals(privilegeTypeName, other.privilegeTypeName)
                && Objects.equals(destinationId, other.destinationId)
                && Objects.equals(businessName, other.businessName)
                && Objects.equals(page, other.page)
                && Objects.equals(perpage, other.perpage)
                && Objects.equals(destinationLat, other.destinationLat)
                && Objects.equals(destinationLong, other.destinationLong);
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields in the same order as equals using a multiplier of 31, so
        // equal objects hash alike; a null field adds 0.
        int result = Objects.hashCode(privilegeType);
        result = 31 * result + Objects.hashCode(privilegeTypeName);
        result = 31 * result + Objects.hashCode(destinationId);
        result = 31 * result + Objects.hashCode(businessName);
        result = 31 * result + Objects.hashCode(page);
        result = 31 * result + Objects.hashCode(perpage);
        result = 31 * result + Objects.hashCode(destinationLat);
        result = 31 * result + Objects.hashCode(destinationLong);
        return result;
    }

    @Override
    public String toString() {
        // The labels use snake_case keys such as privilege_type rather than the Java field names.
        return "PrivilegeListRequestModel(privilege_type=" + privilegeType +
                ", privilege_type_name=" + privilegeTypeName +
                ", destination_id=" + destinationId +
                ", business_name=" + businessName +
                ", page=" + page +
                ", perpage=" + perpage +
                ", destination_lat=" + destinationLat +
                ", destination_long=" + destinationLong +
                ")";
    }
}
