// Stand-in for the host platform.
package emds.epi.graph;

import emds.epi.decl.exceptions.EpiBaseException;
import emds.epi.decl.modell.*;
import emds.epi.decl.server.baseservices.*;

import java.awt.Dimension;

import javax.swing.*;
import javax.swing.event.ChangeListener;

public abstract class FormChannelEditor extends JPanel
{
   protected Channel channel;
   protected ProcessScenario scenario;
   private JTextField nameField;

   public Channel getChannel()
   {
      return channel;
   }

   public void open(ProcessScenario scenario, Channel channel)
   {
      this.scenario = scenario;
      this.channel = channel;
      ((EditorService) ServiceRegistry.getServiceInstance("EditorService", EditorService.class)).setCurrentProcessScenario(scenario);
      if (this instanceof ChangeListener)
      {
         GuiPreferences.addChangeListener((ChangeListener) this);
      }
      createComponents();
      layoutComponents();
      readChannelState(true);
   }

   public void save() throws EpiBaseException
   {
      writeChannelState();
      scenario.store(channel);
   }

   protected void createComponents()
   {
      nameField = new JTextField(30);
   }

   protected void layoutComponents()
   {
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      appendComponent("Name", nameField);
   }

   protected void readChannelState(boolean onInit)
   {
      nameField.setText(channel.getName());
   }

   protected void writeChannelState() throws EpiBaseException
   {
      channel.setName(nameField.getText());
   }

   protected void appendGap()
   {
      add(Box.createVerticalStrut(5));
   }

   protected void appendComponent(String title, JComponent component)
   {
      component.setBorder(BorderFactory.createTitledBorder(title));
      component.setMaximumSize(new Dimension(Integer.MAX_VALUE, component.getPreferredSize().height));
      appendComponentSized(component);
   }

   protected void appendComponentSized(JComponent component)
   {
      component.setAlignmentX(LEFT_ALIGNMENT);
      add(component);
   }
}
