// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.application;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method {@code on<Name>Performed(ActionEvent)} as the handler of the action {@code <Name>}.
 * The text may hold a mnemonic marker ("_Save"); if empty, the text comes from the resource map.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Action {

    String text() default "";

    boolean enabled() default true;

}
