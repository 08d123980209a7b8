package ixlezo.ismailaga.database.config;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One card of the home screen. componentId names the card (1 shortcuts ... 6 verse of time),
 * isActive says whether it shows, and order is its place in its list.
 */
@Entity(tableName = ComponentsEntity.TABLE_NAME)
public class ComponentsEntity {
    public static final String TABLE_NAME = "components_table";

    /**
     * An id of 0 is bound through nullif(?, 0), so SQLite allocates the next one.
     */
    @PrimaryKey(autoGenerate = true)
    private int componentId;
    private String componentName;
    private boolean isActive;
    private int order;

    public ComponentsEntity(String componentName, boolean isActive, int order) {
        this.componentName = componentName;
        this.isActive = isActive;
        this.order = order;
    }

    public int getComponentId() {
        return componentId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public String getComponentName() {
        return componentName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
