/*
 * Carries no data; only its type tells a receiver anything.
 */
package com.altedex.office.event;

public class GoTaskEvent {

}
