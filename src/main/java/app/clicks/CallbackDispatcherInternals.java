/*
 * invoke switches on the kind fixed at construction and casts both its argument and the stored
 * target to the types that kind expects. A matching pair gives the kind's result, and a mismatched
 * pair throws ClassCastException. The descriptor-builder kinds (2, 7, 9) fill the builder they are
 * handed and return Unit. Kinds 3, 8, 12 and 13 each build one display string from an element
 * index or a collection entry. Kinds 4, 5, 10 and 11 store something into their target and return
 * Unit, and the fragment kinds return whatever the fragment helper returns.
 */
package app.clicks;

import app.util3.CollectionUtils;
import app.util3.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;
import java.util.Map;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.TripleSerializer;
import jsontree.NodeCollector;
import collections.CollectionBase;
import collections.MapBase;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import descriptors.SerialDescriptorBuilder;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.PolymorphicSerializer;
import reader.ReadState;
import jsonnode.SchemaNode;
import viewbinding.ViewBindingProperty;
import java.util.List;
import com.sylelin.android.kotlin.ui.forum.abuse.AbuseReportManagementFragment;
import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinBottomSheetDialogFragment;
import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinDialogUiState;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListFragment;
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListFragmentUiState;
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorFragment;
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorUiState;
import com.sylelin.android.kotlin.ui.forum.search.SearchFragment;
import com.sylelin.android.kotlin.ui.forum.search.SearchFragmentViewModel;

/**
 * The kinds of CallbackDispatcher that R8 merged in from libraries: kotlinx.serialization's
 * descriptor builders (2, 3, 7, 8, 9), a JSON schema tree collector (10, 11), the self-reference
 * guards of Kotlin's abstract collection and map toString (12, 13), a reader's failure flag (4) and
 * a view binding delegate's lifecycle owner (5). Nothing in the app constructs CallbackDispatcher
 * with these kinds; kept verbatim, they stay out of the build (tools/left-out.txt).
 * Kinds 17, 18, 20, 22 and 23 forward to forum fragments' ui-state helpers; those fragments observe
 * their state with their own lambdas, so nothing constructs these kinds either.
 */
public final class CallbackDispatcherInternals implements Function1 {
    /**
     * Fixed for the instance's life; it alone selects the branch in invoke.
     */
    public final int kind;
    /**
     * Paired with kind: a serializer or descriptor, a reader state, a binding property, a node
     * holder, a collection or map, or a fragment.
     */
    public final Object target;

    public CallbackDispatcherInternals(int value, Object obj) {
        this.kind = value;
        this.target = obj;
    }

    public Object invoke(Object obj) {
        // The shared empty list is the annotation list that kinds 2 and 7 set on their builders.
        EmptyList emptyList = EmptyList.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.kind) {
            case 2:
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                // Elements take indexes in the order they are added, so "type" is element 0 and
                // "value" element 1. With a base class named Shape, the value element is a
                // contextual descriptor named kotlinx.serialization.Polymorphic<Shape>, built with
                // no sub-elements and an empty builder block.
                SerialDescriptorBuilder.element(descriptorBuilder, "type", StringSerializer.INSTANCE.getDescriptor());
                PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) obj2;
                SerialDescriptorBuilder.element(descriptorBuilder, "value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.getBaseClass().getSimpleName() + '>', SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE));
                descriptorBuilder.setAnnotations(emptyList);
                return unit;
            case 3:
                // The argument is an element index into the target descriptor. If element 0 were
                // named id with a descriptor whose serial name is kotlin.Int, the result would be
                // "id: kotlin.Int". An index out of range fails inside the descriptor.
                int intValue = ((Integer) obj).intValue();
                SerialDescriptor serialDescriptorImpl = (SerialDescriptor) obj2;
                return serialDescriptorImpl.getElementName(intValue) + ": " + serialDescriptorImpl.getElementDescriptor(intValue).getSerialName();
            case 4:
                ((ReadState) obj2).failed = true;
                // Only raises the reader's failure flag; nothing else about the state changes.
                return unit;
            case 5:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                ViewBindingProperty viewBindingProperty = (ViewBindingProperty) obj2;
                // The property must observe a single lifecycle. It is first removed from the owner
                // it had, if any, then added to the new owner and recorded. Without the removal,
                // an owner change would leave the old lifecycle still delivering events to it.
                LifecycleOwner lifecycleOwner2 = (LifecycleOwner) viewBindingProperty.owner;
                if (lifecycleOwner2 != null) {
                    Lifecycle lifecycle = lifecycleOwner2.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.removeObserver(viewBindingProperty);
                    }
                }
                lifecycleOwner.getLifecycle().addObserver(viewBindingProperty);
                viewBindingProperty.owner = lifecycleOwner;
                return unit;
            case 7:
                ClassSerialDescriptorBuilder descriptorBuilder2 = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder2, "$this$buildSerialDescriptor");
                ((ObjectSerializer) obj2).getClass();
                descriptorBuilder2.setAnnotations(emptyList);
                return unit;
            case 8:
                int intValue2 = ((Integer) obj).intValue();
                SerialDescriptor classDescriptorBuilder = (SerialDescriptor) obj2;
                return classDescriptorBuilder.getElementName(intValue2) + ": " + classDescriptorBuilder.getElementDescriptor(intValue2).getSerialName();
            case 9:
                ClassSerialDescriptorBuilder descriptorBuilder3 = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder3, "$this$buildClassSerialDescriptor");
                TripleSerializer tripleSerializer = (TripleSerializer) obj2;
                // Declaration order fixes the element indexes: first is 0, second is 1, third is
                // 2. The three element serializers are private to TripleSerializer; its built
                // descriptor holds their descriptors at those indexes.
                SerialDescriptor tripleDescriptor = tripleSerializer.getDescriptor();
                SerialDescriptorBuilder.element(descriptorBuilder3, "first", tripleDescriptor.getElementDescriptor(0));
                SerialDescriptorBuilder.element(descriptorBuilder3, "second", tripleDescriptor.getElementDescriptor(1));
                SerialDescriptorBuilder.element(descriptorBuilder3, "third", tripleDescriptor.getElementDescriptor(2));
                return unit;
            case 10:
                SchemaNode schemaNode = (SchemaNode) obj;
                Intrinsics.checkNotNullParameter(schemaNode, "node");
                NodeCollector nodeCollector = (NodeCollector) obj2;
                // The node is stored under the name most recently pushed onto the collector's name
                // list.
                nodeCollector.putNode((String) CollectionUtils.last(nodeCollector.names), schemaNode);
                return unit;
            case 11:
                SchemaNode schemaNode2 = (SchemaNode) obj;
                Intrinsics.checkNotNullParameter(schemaNode2, "it");
                ((ObjectRef) obj2).element = schemaNode2;
                return unit;
            case 12:
                // The comparison is by reference, which guards toString against endless recursion.
                // A list that contains itself prints that element as (this Collection), and any
                // other element prints via String.valueOf, so null prints "null".
                return obj == ((CollectionBase) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 13:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                MapBase mapBase = (MapBase) obj2;
                mapBase.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Key and value are checked separately against the map itself. An entry whose key
                // is the map and whose value is 1 prints as (this Map)=1.
                if (key == mapBase) {
                    key = "(this Map)";
                }
                sb.append(key).append('=');
                Object value = entry.getValue();
                if (value == mapBase) {
                    value = "(this Map)";
                }
                sb.append(value);
                return sb.toString();
            case 17:
                // Kinds 17 to 23 pass target and argument straight to a fragment's static helper
                // and return its result unchanged. Kind 17 takes a List, the others a ui state or
                // a view event.
                return AbuseReportManagementFragment.submitReportList((AbuseReportManagementFragment) obj2, (List) obj);
            case 18:
                return SendSylelinCoinBottomSheetDialogFragment.renderUiState((SendSylelinCoinBottomSheetDialogFragment) obj2, (SendSylelinCoinDialogUiState) obj);
            case 20:
                return MemberListFragment.applyUiState((MemberListFragment) obj2, (MemberListFragmentUiState) obj);
            case 22:
                return NewArticleEditorFragment.onUiStateChanged((NewArticleEditorFragment) obj2, (NewArticleEditorUiState) obj);
            case 23:
                return SearchFragment.onViewEvent((SearchFragment) obj2, (SearchFragmentViewModel.SearchFragmentViewEvent) obj);
            default:
                // Every kind not handled above, including 0, 1, 6, 14 to 16, 19 and 21, ends here,
                // and the message names the kind.
                throw new IllegalArgumentException("CallbackDispatcherInternals kind " + this.kind);
        }
    }
}
