package com.midanor.geelyconsumer.common.modulehome.imchatview.view;

/**
 * The app's customisation of the chat page, registered with the chat SDK for its chat-fragment
 * point (ChattingAdviceBinder). The chat page itself belongs to the closed SDK and is not
 * rebuilt, so this keeps the SDK's defaults.
 */
public class ChattingUICustomSample {
}
