/*
 * Gson request body carrying a client code, store name and bill id, where each SerializedName
 * fixes the JSON key regardless of the Java field name.
 */
package app.model;

public final class BillRequest {
    @com.google.gson.annotations.SerializedName(value = "clientCode")
    private String clientCode;
    @com.google.gson.annotations.SerializedName(value = "storeName")
    private String storeName;
    @com.google.gson.annotations.SerializedName(value = "idBill")
    private String idBill;
    public BillRequest(String clientCode, String storeName, String idBill) {
        this.clientCode = clientCode;
        this.storeName = storeName;
        this.idBill = idBill;
    }
}
