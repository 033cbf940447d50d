package app.model;

/**
 * Gson request body that sets the role and ecommerce access for one premise relation.
 */
public final class PremiseRoleRequest {
    @com.google.gson.annotations.SerializedName(value = "premiseRelationId")
    private String premiseRelationId;
    @com.google.gson.annotations.SerializedName(value = "ecommerceAccess")
    private Boolean ecommerceAccess;
    /**
     * Boxed, like ecommerceAccess, so null can be passed instead of a default 0 or false.
     */
    @com.google.gson.annotations.SerializedName(value = "role")
    private Integer role;

    public PremiseRoleRequest(String premiseRelationId, Boolean ecommerceAccess, Integer role) {
        this.premiseRelationId = premiseRelationId;
        this.ecommerceAccess = ecommerceAccess;
        this.role = role;
    }
}
