/*
 * Collects JSON serialization settings on public mutable fields, and build turns them into a
 * JsonSettings. build orders the registered adapter factories and appends date factories made from
 * the date pattern or from the date and time styles. It then hands copies of the collections to
 * the new settings. The second constructor seeds a builder from existing settings, so they can be
 * altered and rebuilt without changing the source's collections.
 */
package app.json.model;

import jsonbind.Adapters;
import jsonbind.ClassAdapterFactory;
import jsonbind.DateFormatAdapter;
import jsonbind.DateKind;
import jsonsql.SqlTypes;
import jsonutil.FieldExcluder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public final class JsonSettingsBuilder {
    /**
     * Kept as a deque, and copied into a list in the same order by build.
     */
    public final ArrayDeque reflectionFactories;
    public boolean htmlSafe;
    public FieldNaming fieldNamingStrategy;
    public NumberStrategy objectToNumberStrategy;
    public int modifiers;
    public int version;
    public FieldExcluder excluder;
    public final HashMap instanceCreators;
    public final ArrayList hierarchyFactories;
    /**
     * Factories in this list and in hierarchyFactories appear in reverse order in the combined
     * list that build makes.
     */
    public final ArrayList factories;
    public ConversionPolicy longSerializationPolicy;
    public ConversionPolicy dateAdapter;
    /**
     * A pattern that is null, empty or only whitespace counts as unset.
     */
    public String datePattern;
    /**
     * dateStyle and timeStyle default to 2. build adds style-based date factories only when either
     * differs from 2 and no pattern is set.
     */
    public int dateStyle;
    public int timeStyle;
    public boolean complexMapKeySerialization;

    public JsonSettingsBuilder() {
        this.excluder = FieldExcluder.DEFAULT;
        this.version = 1;
        this.fieldNamingStrategy = FieldNaming.IDENTITY;
        this.instanceCreators = new HashMap();
        this.hierarchyFactories = new ArrayList();
        this.factories = new ArrayList();
        this.objectToNumberStrategy = JsonSettings.DEFAULT_NUMBER_STRATEGY;
        this.datePattern = null;
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.complexMapKeySerialization = true;
        this.modifiers = 0;
        this.htmlSafe = true;
        this.longSerializationPolicy = JsonSettings.DEFAULT_LONG_SERIALIZATION_POLICY;
        this.dateAdapter = JsonSettings.DEFAULT_DATE_ADAPTER;
        this.reflectionFactories = new ArrayDeque();
    }

    public final JsonSettings build() {
        ArrayList factories1;
        ArrayList hierarchyFactories = this.hierarchyFactories;
        // The three extra slots leave room for the date, timestamp and SQL date factories.
        int capacity = this.factories.size() + hierarchyFactories.size() + 3;
        ArrayList factories = new ArrayList(capacity);
        // The combined order is hierarchy factories reversed, then plain factories reversed, then
        // date factories: a factories list [A, B] and hierarchyFactories [H1, H2] give H2, H1, B,
        // A.
        factories.addAll(hierarchyFactories);
        Collections.reverse(factories);
        factories1 = new ArrayList(this.factories);
        Collections.reverse(factories1);
        factories.addAll(factories1);
        String datePattern = this.datePattern;
        boolean sql = SqlTypes.SUPPORTED;
        ClassAdapterFactory dateFactory = null;
        ClassAdapterFactory timestampFactory = null;
        ClassAdapterFactory sqlDateFactory = null;
        // A non-blank pattern takes precedence over the styles, which are then ignored.
        if (datePattern != null && !datePattern.trim().isEmpty()) {
            DateFormatAdapter dateFormatter = new DateFormatAdapter(DateKind.DATE, datePattern);
            ClassAdapterFactory dateType = Adapters.CLASS_FACTORY;
            dateFactory = new ClassAdapterFactory(Date.class, dateFormatter, 0);
            // Timestamp and SQL date factories are made only when SqlTypes.SUPPORTED is true;
            // otherwise both stay null.
            if (sql) {
                DateFormatAdapter timestampFormatter = new DateFormatAdapter(SqlTypes.TIMESTAMP, datePattern);
                Class timestamp = SqlTypes.TIMESTAMP.dateClass;
                timestampFactory = new ClassAdapterFactory(timestamp, timestampFormatter, 0);
                DateFormatAdapter sqlDateFormatter = new DateFormatAdapter(SqlTypes.DATE, datePattern);
                Class sqlDate = SqlTypes.DATE.dateClass;
                sqlDateFactory = new ClassAdapterFactory(sqlDate, sqlDateFormatter, 0);
            }
        } else {
            int dateStyle = this.dateStyle;
            int timeStyle = this.timeStyle;
            // With both styles left at 2 and no pattern, no date factory is made and dateFactory
            // stays null.
            if (dateStyle != 2 || timeStyle != 2) {
                DateFormatAdapter dateFormatter = new DateFormatAdapter(DateKind.DATE, dateStyle, timeStyle);
                ClassAdapterFactory dateType = Adapters.CLASS_FACTORY;
                dateFactory = new ClassAdapterFactory(Date.class, dateFormatter, 0);
                if (sql) {
                    dateFormatter = new DateFormatAdapter(SqlTypes.TIMESTAMP, dateStyle, timeStyle);
                    Class timestamp = SqlTypes.TIMESTAMP.dateClass;
                    timestampFactory = new ClassAdapterFactory(timestamp, dateFormatter, 0);
                    dateFormatter = new DateFormatAdapter(SqlTypes.DATE, dateStyle, timeStyle);
                    Class sqlDate = SqlTypes.DATE.dateClass;
                    sqlDateFactory = new ClassAdapterFactory(sqlDate, dateFormatter, 0);
                }
            }
        }
        // Date factories are only added when a pattern or a non-default style was set
        if (dateFactory != null) {
            factories.add(dateFactory);
            // The same sql flag decides here, so the two extra factories are non-null whenever
            // they are added.
            if (sql) {
                factories.add(timestampFactory);
                factories.add(sqlDateFactory);
            }
        }
        // These are new collections, so changes to the builder after build don't alter the built
        // settings' maps and lists; their elements are shared.
        HashMap instanceCreators1 = new HashMap(this.instanceCreators);
        int modifiers = this.modifiers;
        String datePattern0 = this.datePattern;
        ArrayList hierarchyFactories0 = new ArrayList(this.hierarchyFactories);
        ArrayList factories0 = new ArrayList(this.factories);
        ArrayDeque reflectionFactories0 = this.reflectionFactories;
        ArrayList reflectionFactories = new ArrayList(reflectionFactories0);
        // JsonSettings receives unreversed copies of both registered factory lists as well as the
        // combined ordered list, in that argument order.
        JsonSettings gson = new JsonSettings(
                excluder,
                fieldNamingStrategy,
                instanceCreators1,
                complexMapKeySerialization,
                objectToNumberStrategy,
                modifiers,
                htmlSafe,
                version,
                datePattern0,
                dateStyle,
                timeStyle,
                hierarchyFactories0,
                factories0,
                factories,
                longSerializationPolicy,
                dateAdapter,
                reflectionFactories
        );
        return gson;
    }

    /**
     * Starts from the same defaults as the no-argument constructor, then replaces every field with
     * the value from gson. Collections are filled into fresh instances, so later edits here leave
     * gson's collections unchanged.
     */
    public JsonSettingsBuilder(JsonSettings gson) {
        this.excluder = FieldExcluder.DEFAULT;
        this.version = 1;
        this.fieldNamingStrategy = FieldNaming.IDENTITY;
        this.instanceCreators = new HashMap();
        this.hierarchyFactories = new ArrayList();
        this.factories = new ArrayList();
        this.objectToNumberStrategy = JsonSettings.DEFAULT_NUMBER_STRATEGY;
        this.datePattern = null;
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.complexMapKeySerialization = true;
        this.modifiers = 0;
        this.htmlSafe = true;
        this.longSerializationPolicy = JsonSettings.DEFAULT_LONG_SERIALIZATION_POLICY;
        this.dateAdapter = JsonSettings.DEFAULT_DATE_ADAPTER;
        this.reflectionFactories = new ArrayDeque();
        this.excluder = gson.excluder;
        this.fieldNamingStrategy = gson.fieldNamingStrategy;
        this.instanceCreators.putAll(gson.instanceCreators);
        this.complexMapKeySerialization = gson.complexMapKeySerialization;
        this.objectToNumberStrategy = gson.objectToNumberStrategy;
        this.modifiers = gson.modifiers;
        this.version = gson.version;
        this.datePattern = gson.datePattern;
        this.dateStyle = gson.dateStyle;
        this.timeStyle = gson.timeStyle;
        this.hierarchyFactories.addAll(gson.hierarchyFactories);
        this.factories.addAll(gson.factories);
        this.htmlSafe = gson.htmlSafe;
        this.longSerializationPolicy = gson.longSerializationPolicy;
        this.dateAdapter = gson.dateAdapter;
        this.reflectionFactories.addAll(gson.reflectionFactories);
    }
}
