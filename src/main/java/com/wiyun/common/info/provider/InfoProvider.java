/*
 * Declares one method that returns a channel value as an untyped Object.
 */
package com.wiyun.common.info.provider;

public interface InfoProvider {
	Object getChannel();
}
