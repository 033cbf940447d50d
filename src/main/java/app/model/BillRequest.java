package app.model;

/**
 * Bill lookup body; each field is written under the name in its annotation.
 */
public final class BillRequest {
    @tf.c_2(value = "clientCode")
    private String clientCode;
    @tf.c_2(value = "storeName")
    private String storeName;
    @tf.c_2(value = "idBill")
    private String idBill;
    public BillRequest(String clientCode, String storeName, String idBill) {
        this.clientCode = clientCode;
        this.storeName = storeName;
        this.idBill = idBill;
    }
}
