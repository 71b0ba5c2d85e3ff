/*
 * Holds a date as three separate day, month and year strings and renders them in two orders:
 * day/month/year for display and year-month-day for the centralina. Values are stored as given,
 * with no parsing, padding or range check, so equality and hashing compare the exact strings.
 */
package com.dallevex.drinmanager.model.eventi;

import java.util.Objects;

public class Data {

    static int ID = 0;
    private String gg, mm, aa;

    public Data() {
        // The default date is day 01, month 01, year 2013, so the two formats give 01/01/2013 and
        // 2013-01-01.
        this("01", "01", "2013");
    }

    public Data(String giorno, String mese, String anno) {
        this.gg = giorno;
        this.mm = mese;
        this.aa = anno;
    }

    /**
     *
     * @return la stringa nel formato italiano: GG/MM/AA
     */
    public String getDataString_ddmmaa() {
        return gg + "/" + mm + "/" + aa;
    }

    /**
     *
     * @return la stringa nel formato della centralina: AA-MM-GG
     */
    public String getDataPerCentralina() {
        return aa + "-" + mm + "-" + gg;
    }

    public String getGiorno() {
        return gg;
    }

    public String getMese() {
        return mm;
    }

    public String getAnno() {
        return aa;
    }

    public void setData(String giorno, String mese, String anno) {
        this.gg = giorno;
        this.mm = mese;
        this.aa = anno;
    }

    @Override
    public String toString() {
        return getDataString_ddmmaa();
    }

    /**
     * This overload is picked only when the argument's static type is Data; calls made through
     * Object go to equals(Object), which also tolerates null fields.
     */
    public boolean equals(Data a) {
        if (a == null) {
            return false;
        }
        if (!a.getAnno().equals(this.aa)) {
            return false;
        }
        if (!a.getMese().equals(this.mm)) {
            return false;
        }
        if (!a.getGiorno().equals(this.gg)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Data other = (Data) obj;
        if ((this.gg == null) ? (other.gg != null) : !this.gg.equals(other.gg)) {
            return false;
        }
        if ((this.mm == null) ? (other.mm != null) : !this.mm.equals(other.mm)) {
            return false;
        }
        if ((this.aa == null) ? (other.aa != null) : !this.aa.equals(other.aa)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Combines the same three fields that equals(Object) compares, so equal dates hash alike.
        hash = 37 * hash + Objects.hashCode(this.gg);
        hash = 37 * hash + Objects.hashCode(this.mm);
        hash = 37 * hash + Objects.hashCode(this.aa);
        return hash;
    }
}
