/*
 * ResponseItem that wraps a single ResponseEntity, stored exactly as given at construction.
 */
package app.response2;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;

public final class ResponseItemAction extends ResponseItem {

    public final ResponseEntity response;

    public ResponseItemAction(ResponseEntity responseEntity) {
        this.response = responseEntity;
    }
}
