/*
 * Class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.oblator.kavvo.eventbus;

public class PhyEvent {
}
