/*
 * Immutable holder for one tariff row. Every field is a final String set once by the constructor,
 * so a row is built whole from the reply and never changed afterwards. Numeric values such as rate
 * and amount stay text, and whoever sums or compares them must parse them first.
 */
package com.lanrano.aiimsgeneric.billing;

/**
 * One tariff (service charge) of a bill, as the tariff details reply lists it.
 */
public final class TariffItem {
    // HBLNUM_TARIFF_ID: the code sent with the payment ("A@B" for two tariffs).
    public final String tariffCode;
    public final String gstrTariffId;
    public final String tariffName;
    public final String groupName;
    public final String quantity;
    // HBLNUM_TARIFF_RATE: numeric text; the selected rates add up to the amount to pay.
    public final String rate;
    public final String puk;
    public final String netCost;
    public final String serviceId;
    // PAYABLE_AMT: the amount shown on the row.
    public final String amount;
    public final String consumableCharge;
    public final String amountPaidByPatient;

    /**
     * Takes the twelve values in field order. Swapping two neighbouring String arguments still
     * compiles, so callers must keep exactly this order or values land in the wrong fields.
     */
    public TariffItem(String tariffCode, String gstrTariffId, String tariffName, String groupName, String quantity, String rate,
                      String puk, String netCost, String serviceId, String amount, String consumableCharge, String amountPaidByPatient) {
        this.tariffCode = tariffCode;
        this.gstrTariffId = gstrTariffId;
        this.tariffName = tariffName;
        this.groupName = groupName;
        this.quantity = quantity;
        this.rate = rate;
        this.puk = puk;
        this.netCost = netCost;
        this.serviceId = serviceId;
        this.amount = amount;
        this.consumableCharge = consumableCharge;
        this.amountPaidByPatient = amountPaidByPatient;
    }
}
