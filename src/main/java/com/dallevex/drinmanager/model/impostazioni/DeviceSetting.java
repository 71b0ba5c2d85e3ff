/*
 * Runtime-retained field annotation that gives a setting its key Nome, a DontSynch flag defaulting
 * to false and a Label defaulting to empty.
 */
package com.dallevex.drinmanager.model.impostazioni;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DeviceSetting {
    String Nome();
    boolean DontSynch() default false;
    String Label() default "";
}
