package app.model;

/**
 * Boxed types let ecommerceAccess and role be null, unlike primitives, which always carry a value.
 */
public final class PremiseRoleRequest {
    @tf.c_2(value = "premiseRelationId")
    private String premiseRelationId;
    @tf.c_2(value = "ecommerceAccess")
    private Boolean ecommerceAccess;
    @tf.c_2(value = "role")
    private Integer role;

    public PremiseRoleRequest(String premiseRelationId, Boolean ecommerceAccess, Integer role) {
        this.premiseRelationId = premiseRelationId;
        this.ecommerceAccess = ecommerceAccess;
        this.role = role;
    }
}
