// Stands in for the Hyphenate IM SDK's com.hyphenate.chat.EMOptions: the SDK's options (the defaults serve).
package com.hyphenate.chat;

public class EMOptions {
}
