/*
 * Runtime-visible field annotation that describes a file choice: the extension to accept, the
 * folder to look in and the handler class to use.
 */
package com.kotcrab.vis.runtime.util.autotable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ATSelectFile {
	String fieldName () default "";

	/**
	 * Required, like handlerClass and relativeFolderPath, since none of the three has a default.
	 */
	String extension ();

	String handlerClass ();

	String relativeFolderPath ();

	boolean hideExtension () default false;
}
