/*
 * Converts between a Calendar and text in the form yy/MM/dd,HH:mm:ss. Parsing splits on "/", ":"
 * and ",", adds "20" in front of the year, and sets six fields on a new calendar. Writing formats
 * the calendar's time with that pattern in the default time zone.
 */
package com.dallevex.drinmanager.comunication.convertitori;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

class ConvertitoreDateComplete implements Convertitore<Calendar> {
    
    private static final String DATE_FORMAT_NOW = "yy/MM/dd,HH:mm:ss";
    
    public ConvertitoreDateComplete()  {
        
    }
    
    @Override
    public Calendar stringToType(String s){
        if(s == null || s.trim().isEmpty()){
            throw new IllegalArgumentException("Stringa nulla o vuota");
        }
        // The calendar starts at the current time and milliseconds are never set, so they keep
        // whatever value the current time had.
        Calendar cal = new GregorianCalendar();
        StringTokenizer st = new StringTokenizer(s, "/:,");
        // For example, "24/03/07,14:05:09" sets year 2024, month index 2, day 7 and 14:05:09.
        cal.set(Calendar.YEAR, Integer.parseInt("20"+st.nextToken()));
        // Calendar months are zero-based
        cal.set(Calendar.MONTH, Integer.parseInt(st.nextToken()) - 1);
        cal.set(Calendar.DATE, Integer.parseInt(st.nextToken()));
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(st.nextToken()));
        cal.set(Calendar.MINUTE, Integer.parseInt(st.nextToken()));
        cal.set(Calendar.SECOND, Integer.parseInt(st.nextToken()));
        return cal;
    }
    
    @Override
    public String typeToString(Calendar tipo){
        if(tipo == null){
            throw new IllegalArgumentException("Data nulla");
        }
        // A new formatter is created on each call because SimpleDateFormat instances are not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        return sdf.format(tipo.getTime());
    }
    
}
