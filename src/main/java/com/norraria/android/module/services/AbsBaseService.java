/*
 * Empty generic base class; MainPageService binds its two type parameters to BaseModel and Void.
 */
package com.norraria.android.module.services;

public abstract class AbsBaseService<A,B> {

}
