/*
 * Log entry that carries a timestamp besides its type and description. The date must be non-null
 * both at construction and in setData, changes notify observers through the inherited notifica,
 * and equality requires the same date, class, description and type.
 */
package com.dallevex.drinmanager.model.eventi;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;

public class DatedLog extends Log {

    private Date data;

    public DatedLog(Date data, TipoLog tipologia, String descrizione) {
        super(tipologia, descrizione);
        if (data == null) {
            throw new IllegalArgumentException("Data nulla");
        }
        this.data = data;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        if (data == null) {
            throw new IllegalArgumentException("Data nulla");
        }
        // Observers are notified only when the new date differs, by Date.equals, from the current
        // one.
        if (!this.data.equals(data)) {
            this.data = data;
            notifica();
        }
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 37 * hash + Objects.hashCode(this.data);
        hash = 37 * hash + Objects.hashCode(super.getDescrizione());
        hash = 37 * hash + Objects.hashCode(super.getTipologia());
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        final DatedLog other = (DatedLog) obj;
        if (!Objects.equals(this.data, other.data)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        Calendar c = new GregorianCalendar();
        c.setTime(data);
        // Time fields come first, separated by semicolons and not padded, then the base text; the
        // month is Calendar's zero-based value, so 9:05:07 on 3 March 2013 with type SMS and
        // description x gives 9;5;7;2013;2;3;SMS;x.
        return c.get(Calendar.HOUR_OF_DAY) + ";" + c.get(Calendar.MINUTE) + ";" + c.get(Calendar.SECOND) + ";" + c.get(Calendar.YEAR) + ";" + c.get(Calendar.MONTH) + ";" + c.get(Calendar.DAY_OF_MONTH) + ";" + super.toString();
    }
}
