/*
 * Callback that receives either a text value or a list from the code it is handed to.
 */
package com.google.sdk_bmik;

import java.util.List;

public interface DataCallback {

    void onTextReceived(String text);

    void onListReceived(List list);
}
