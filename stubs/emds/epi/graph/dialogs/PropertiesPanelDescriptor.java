// Stand-in for the host platform.
package emds.epi.graph.dialogs;

import emds.util.type.*;

import java.awt.*;
import java.util.ArrayList;
import java.util.List;

import javax.swing.*;
import javax.swing.table.DefaultTableModel;

public class PropertiesPanelDescriptor
{
   private final DefaultTableModel model = new DefaultTableModel(new Object[] {"Name", "Type", "Usage", "Required", "Description"}, 0)
   {
      @Override
      public Class<?> getColumnClass(int column)
      {
         return column == 3 ? Boolean.class : Object.class;
      }
   };
   private final JTable table = new JTable(model);
   private final JPanel panel = new JPanel(new BorderLayout());

   public PropertiesPanelDescriptor(Object unused1, Object unused2, Object unused3, boolean unused4)
   {
      table.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox<Object>(PredefinedType.values())));
      table.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(new JComboBox<Object>(Parameter.UsagePattern.values())));
      JButton add = new JButton("Add");
      add.addActionListener(e -> model.addRow(new Object[] {"param", PredefinedType.STRING, Parameter.UsagePattern.IN, false, ""}));
      JButton remove = new JButton("Remove");
      remove.addActionListener(e ->
      {
         if (table.getSelectedRow() >= 0)
         {
            model.removeRow(table.getSelectedRow());
         }
      });
      JPanel buttons = new JPanel();
      buttons.add(add);
      buttons.add(remove);
      panel.add(new JScrollPane(table));
      panel.add(buttons, BorderLayout.SOUTH);
   }

   public void setMinRowCount(int rows)
   {
      table.setPreferredScrollableViewportSize(new Dimension(500, rows * table.getRowHeight()));
   }

   public JComponent getPanelComponent()
   {
      return panel;
   }

   public void setProperties(List<Parameter> properties)
   {
      model.setRowCount(0);
      for (Parameter p : properties)
      {
         model.addRow(new Object[] {p.getName(), p.getType(), p.getUsagePattern(), p.isRequired(), p.getDescription()});
      }
   }

   public List<Parameter> getProperties()
   {
      List<Parameter> properties = new ArrayList<Parameter>();
      for (int r = 0; r < model.getRowCount(); r++)
      {
         properties.add(new Parameter((String) model.getValueAt(r, 0), (DataType) model.getValueAt(r, 1), (Parameter.UsagePattern) model.getValueAt(r, 2), (Boolean) model.getValueAt(r, 3), (String) model.getValueAt(r, 4)));
      }
      return properties;
   }
}
